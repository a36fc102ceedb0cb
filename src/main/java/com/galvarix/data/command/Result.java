/*
 * Mutable holder whose public data field a command fills with the parsed response; run does
 * nothing.
 */
package com.galvarix.data.command;

/**
 * 命令结果
 */
public class Result<T> implements Cloneable, Runnable {
	public T data;

	public void run() {

	}

}
