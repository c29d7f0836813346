/*
 * Mutable holder for a region's id, name, general manager and province list, with setters that
 * return this so calls can be chained.
 */
package com.jz.jar.franchise.wrapper;

import com.jz.jooq.franchise.tables.pojos.Region;

import java.util.Collection;

public class RegionWrapper {
	
	//大区id
	private Integer regionId;
	
	//大区名称
	private String regionName;
	
	//大区总经理
	private UserSimpleWrapper foc;

	//大区的省份
	private Collection<String> provs;

	/**
	 * Copies only id and name from the Region pojo; foc and provs stay null until the caller fills
	 * them through setFoc and setProvs.
	 */
	public static RegionWrapper of(Region region) {
		return new RegionWrapper()
				.setRegionId(region.getRegionId())
				.setRegionName(region.getRegionName());
	}
	
	public Integer getRegionId() {
		return regionId;
	}

	public RegionWrapper setRegionId(Integer regionId) {
		this.regionId = regionId;
		return this;
	}

	public String getRegionName() {
		return regionName;
	}

	public RegionWrapper setRegionName(String regionName) {
		this.regionName = regionName;
		return this;
	}

	public UserSimpleWrapper getFoc() {
		return foc;
	}

	public RegionWrapper setFoc(UserSimpleWrapper foc) {
		this.foc = foc;
		return this;
	}

	public Collection<String> getProvs() {
		return provs;
	}

	public RegionWrapper setProvs(Collection<String> provs) {
		this.provs = provs;
		return this;
	}
	
}
