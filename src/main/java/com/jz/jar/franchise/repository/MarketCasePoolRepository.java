/*
 * Reads and inserts rows in the market case pool table through the franchiseCtx jOOQ context
 * inherited from FranchiseBaseRepository. Each of the three lookups filters by school plus one
 * other column and maps the row into the generated pojo. createCase writes a new row and stamps
 * the creation time itself.
 */
package com.jz.jar.franchise.repository;

import com.alibaba.fastjson.JSON;
import com.jz.common.utils.collection.ArrayMapTools;
import com.jz.jar.franchise.wrapper.CaseChildWrapper;
import com.jz.jooq.franchise.Tables;
import com.jz.jooq.franchise.tables.MarketCasePool;

import java.util.List;

import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Repository;

@Lazy
@Repository
public class MarketCasePoolRepository extends FranchiseBaseRepository {
	
	private static final MarketCasePool MCP = Tables.MARKET_CASE_POOL;
	
	/**
	 * Matching on both id and school means a case id from another school yields null; fetchAnyInto
	 * returns the first matching row, or null when none match.
	 */
	public com.jz.jooq.franchise.tables.pojos.MarketCasePool getMarketCaseById(String caseId, String schoolId) {
		return franchiseCtx.selectFrom(MCP)
				.where(MCP.ID.eq(caseId).and(MCP.SCHOOL_ID.eq(schoolId)))
				.fetchAnyInto(com.jz.jooq.franchise.tables.pojos.MarketCasePool.class);
	}
	
	public com.jz.jooq.franchise.tables.pojos.MarketCasePool getMarketCaseByPhone(String schoolId, String phone) {
		return franchiseCtx.selectFrom(MCP)
				.where(MCP.SCHOOL_ID.eq(schoolId).and(MCP.PHONE.eq(phone)))
				.fetchAnyInto(com.jz.jooq.franchise.tables.pojos.MarketCasePool.class);
	}
	
	/**
	 * If several rows share the school and puid, whichever row the database returns first is used.
	 */
	public com.jz.jooq.franchise.tables.pojos.MarketCasePool getMarketCaseByPuid(String schoolId, String puid) {
		return franchiseCtx.selectFrom(MCP)
				.where(MCP.SCHOOL_ID.eq(schoolId).and(MCP.PUID.eq(puid)))
				.fetchAnyInto(com.jz.jooq.franchise.tables.pojos.MarketCasePool.class);
	}
	
	public void createCase(String caseId, String uid, String schoolId, String channelId, String phone, String wechat, String qq,
			List<CaseChildWrapper> childs, String parentName, String relation, String address, String district, String level, long nextCommunicateTime) {
		// Children are stored as one JSON string in CHILD_INFO, and an empty list is stored as an
		// empty string rather than "[]". CREATED is the current epoch milliseconds, uid goes into
		// CREATE_USER, and PUID is not written here.
		franchiseCtx.insertInto(MCP, MCP.ID, MCP.SCHOOL_ID, MCP.PHONE, MCP.WECHAT, MCP.QQ, MCP.PARENT_NAME, MCP.CHILD_INFO, MCP.RELATION, MCP.ADDRESS, MCP.DISTRICT, MCP.LEVEL, MCP.CHANNEL_ID, MCP.CREATED, MCP.CREATE_USER, MCP.NEXT_COMMUNICATE_TIME)
				.values(caseId, schoolId, phone, wechat, qq, parentName, ArrayMapTools.isNotEmpty(childs) ? JSON.toJSONString(childs) : "", relation, address, district, level, channelId, System.currentTimeMillis(), uid, nextCommunicateTime)
				.execute();
	}

}
