/*
 * Service over FUserInfoRepository that returns user records either raw, for teachers, or reduced
 * to UserSimpleWrapper values keyed by uid.
 */
package com.jz.jar.franchise.service;

import com.google.common.collect.Maps;
import com.jz.jar.franchise.repository.FUserInfoRepository;
import com.jz.jar.franchise.wrapper.UserSimpleWrapper;
import com.jz.jooq.franchise.tables.pojos.FuserInfo;

import java.util.Collection;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Service;

@Lazy
@Service
public class FUserInfoService {
	
	@Autowired
	private FUserInfoRepository fuserInfoRepository;

	public List<FuserInfo> getTeachers(Collection<String> uids) {
		return fuserInfoRepository.getTeachers(uids);
	}

	/**
	 * Uids with no stored user get no map entry. If the repository returns the same uid twice, the
	 * later row wins, and the HashMap keeps no order.
	 */
	public Map<String, UserSimpleWrapper> mutiGetUserWrappers(Collection<String> uids) {
		List<FuserInfo> userInfos = fuserInfoRepository.mutiGetUserInfo(uids);
		Map<String, UserSimpleWrapper> userMap = Maps.newHashMap();
		userInfos.forEach(u -> userMap.put(u.getUid(), UserSimpleWrapper.of(u)));
		return userMap;
	}

}
