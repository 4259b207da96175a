/*
 * Empty interface declaring no methods, so implementers need provide nothing.
 */
package com.google.stick.api;

public interface MsgDialogListener {
}
