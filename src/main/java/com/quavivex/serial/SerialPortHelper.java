package com.quavivex.serial;

import org.apache.log4j.Logger;

public class SerialPortHelper {

	private static final Logger LOGGER = Logger
			.getLogger(SerialPortHelper.class);
	
	/**
	 * Sends the string's bytes as-is in the platform default charset. Returns false for a null
	 * port, an empty command or any exception during the write, which is logged and not rethrown.
	 */
	public static boolean sendRawCmd(final SerialPort serialPort,String command) {

		if (serialPort == null ) {
			return false;
		}
		if (command == null || command.isEmpty()) {
			return false;
		}
		LOGGER.debug("---指令内容:" + command);

		final byte[] bytes = command.getBytes();
		try {
			LOGGER.debug("---指令开始发送");
			serialPort.getOutputStream().write(bytes);
			serialPort.getOutputStream().flush();
			LOGGER.debug("---指令发送成功");
			return true;
		} catch (Exception e) {
			LOGGER.error("---指令发送失败", e);
		}
		return false;
	}

	/**
	 * 发送16进制字符串形式的指令
	 */
	public static boolean sendCmd(final SerialPort serialPort, String command) {

		if (serialPort == null ) {
	        LOGGER.error("发送的指令为空...");
			return false;
		}
		if (command == null || command.isEmpty()) {
	        LOGGER.error("发送的指令为空...");
			return false;
		}
		
		// The command must be hex text with two characters per byte, for example "0A1B" becomes
		// the bytes 0x0A and 0x1B. Any other character refuses the command.
		final byte[] bytes = hexStringToBytes(command);
		if(bytes == null){
			return false;
		}
		try {
			LOGGER.debug("---指令开始发送:" + command);
			serialPort.getOutputStream().write(bytes);
			serialPort.getOutputStream().flush();
			LOGGER.debug("---指令发送成功");
			return true;
		} catch (Exception e) {
			LOGGER.error("---指令发送失败", e);
		}
		return false;
	}
	
	/**
	 * hexString转byte数组
	 * 
	 * @param hexString
	 *            16进制的字符串
	 * @return byte数组
	 */
	public static byte[] hexStringToBytes(String hexString) {
		if (hexString == null || hexString.equals("")) {
			return null;
		}
		// Upper-casing first lets lowercase digits hit indexes 10 to 15 in the lookup, so "1a"
		// becomes 0x1A (26).
		hexString = hexString.toUpperCase();
		// Integer division drops a trailing odd character, so "ABC" yields the single byte 0xAB.
		final int length = hexString.length() / 2;
		final char[] hexChars = hexString.toCharArray();
		final byte[] bytes = new byte[length];
		for (int i = 0; i < length; i++) {
			final int pos = i * 2;
			// A character that is no hex digit makes the whole text invalid.
			if (charToByte(hexChars[pos]) < 0 || charToByte(hexChars[pos + 1]) < 0) {
				return null;
			}
			bytes[i] = (byte) (charToByte(hexChars[pos]) << 4 | charToByte(hexChars[pos + 1]));
		}
		return bytes;
	}
	
	private static byte charToByte(char c) {
		return (byte) "0123456789ABCDEFabcdef".indexOf(c);
	}
}
