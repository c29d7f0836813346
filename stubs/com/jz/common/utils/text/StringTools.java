/*
 * Stand-in for the maker's shared utility library (com.jz.common), which no registry serves:
 * only the member that this library calls.
 */
package com.jz.common.utils.text;

import org.springframework.util.StringUtils;

public class StringTools {

	/**
	 * False for null and for "".
	 */
	public static boolean isNotEmpty(String str) {
		return StringUtils.hasLength(str);
	}

}
