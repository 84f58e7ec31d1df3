/*
 * Stand-in for the Tencent QQ open SDK (com.tencent.tauth.UiError): the error a UI listener gets.
 * errorMessage is the message.
 */
package com.tencent.tauth;

public class UiError {
	public String errorMessage;

	public UiError(String message) {
		errorMessage = message;
	}
}
