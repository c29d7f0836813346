/*
 * Stand-in for the maker's shared utility library (com.jz.common), which no registry serves:
 * only the member that this library calls.
 */
package com.jz.common.utils.collection;

import java.util.Collection;

import org.springframework.util.CollectionUtils;

public class ArrayMapTools {

	/**
	 * False for null and for an empty collection.
	 */
	public static boolean isNotEmpty(Collection<?> collection) {
		return !CollectionUtils.isEmpty(collection);
	}

}
