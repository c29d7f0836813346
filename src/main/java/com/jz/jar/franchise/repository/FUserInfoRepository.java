/*
 * Fetches user rows by uid in one IN query. getTeachers only forwards to that lookup and adds no
 * filter of its own.
 */
package com.jz.jar.franchise.repository;

import com.jz.jooq.franchise.Tables;
import com.jz.jooq.franchise.tables.FuserInfo;

import java.util.Collection;
import java.util.List;

import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Repository;

@Lazy
@Repository
public class FUserInfoRepository extends FranchiseBaseRepository {
	
	private static final FuserInfo FI = Tables.FUSER_INFO;

	/**
	 * The rows of the given uids; uids with no row are left out.
	 */
	public List<com.jz.jooq.franchise.tables.pojos.FuserInfo> mutiGetUserInfo(Collection<String> uids) {
		// The query has no ORDER BY, so the database decides row order. jOOQ renders an IN over an
		// empty collection as a false condition, which yields an empty list.
		return franchiseCtx.selectFrom(FI)
				.where(FI.UID.in(uids))
				.fetchInto(com.jz.jooq.franchise.tables.pojos.FuserInfo.class);
	}

	public List<com.jz.jooq.franchise.tables.pojos.FuserInfo> getTeachers(Collection<String> uids) {
		return mutiGetUserInfo(uids);
	}

}
