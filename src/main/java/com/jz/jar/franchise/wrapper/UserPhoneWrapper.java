/*
 * Lightweight view of an fuser that carries uid, English name and phone. It is built from a
 * FuserInfo through of() or filled by chainable setters.
 */
package com.jz.jar.franchise.wrapper;

import com.jz.jooq.franchise.tables.pojos.FuserInfo;

/**
 * fuser基本信息
 * name特指英文名
 *
 */
public class UserPhoneWrapper {
	
	//用户uid
	private String uid;
	
	//用户英文名
	private String name;
	
	//用户手机号
	private String phone;

	/**
	 * name is taken from getEnglishName, so any other name field on FuserInfo is dropped; the
	 * phone is copied as stored.
	 */
	public static UserPhoneWrapper of(FuserInfo userInfo) {
		return new UserPhoneWrapper()
				.setUid(userInfo.getUid())
				.setName(userInfo.getEnglishName())
				.setPhone(userInfo.getPhone());
	}

	public String getUid() {
		return uid;
	}

	public UserPhoneWrapper setUid(String uid) {
		this.uid = uid;
		return this;
	}

	public String getName() {
		return name;
	}

	public UserPhoneWrapper setName(String name) {
		this.name = name;
		return this;
	}

	public String getPhone() {
		return phone;
	}

	public UserPhoneWrapper setPhone(String phone) {
		this.phone = phone;
		return this;
	}
	
}
