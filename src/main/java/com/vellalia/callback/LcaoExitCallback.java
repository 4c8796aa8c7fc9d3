/*
 * Empty callback type passed to onExit; the tests pass null for it.
 */
package com.vellalia.callback;

public interface LcaoExitCallback {
}
