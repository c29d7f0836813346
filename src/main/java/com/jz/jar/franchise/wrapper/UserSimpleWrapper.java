/*
 * Minimal view of an fuser holding just uid and English name, used as the map value in
 * FUserInfoService.mutiGetUserWrappers.
 */
package com.jz.jar.franchise.wrapper;

import com.jz.jooq.franchise.tables.pojos.FuserInfo;

/**
 * fuser基本信息
 * name特指英文名
 *
 */
public class UserSimpleWrapper {
	
	//用户uid
	private String uid;
	
	//用户英文名
	private String name;

	/**
	 * Same mapping as UserPhoneWrapper.of, minus the phone number.
	 */
	public static UserSimpleWrapper of(FuserInfo userInfo) {
		return new UserSimpleWrapper()
				.setUid(userInfo.getUid())
				.setName(userInfo.getEnglishName());
	}

	public String getUid() {
		return uid;
	}

	public UserSimpleWrapper setUid(String uid) {
		this.uid = uid;
		return this;
	}

	public String getName() {
		return name;
	}

	public UserSimpleWrapper setName(String name) {
		this.name = name;
		return this;
	}
	
}
