package com.jz.jar.franchise.wrapper;

/**
 * A child of a market case, stored as JSON in the case's child info.
 */
public class CaseChildWrapper {
	
	//孩子姓名
	private String name;
	
	//孩子性别
	private String sex;
	
	//孩子生日
	private String birthday;

	public String getName() {
		return name;
	}

	/**
	 * Setters return this, so a child can be built in one chained expression, as the tests do.
	 */
	public CaseChildWrapper setName(String name) {
		this.name = name;
		return this;
	}

	public String getSex() {
		return sex;
	}

	public CaseChildWrapper setSex(String sex) {
		this.sex = sex;
		return this;
	}

	public String getBirthday() {
		return birthday;
	}

	public CaseChildWrapper setBirthday(String birthday) {
		this.birthday = birthday;
		return this;
	}
	
}
