/*
 * Looks up rows of the franchise school table, and every query here returns only rows with STATUS
 * 1. Each single-row lookup takes the first row of a list and returns null when the list is empty.
 */
package com.jz.jar.franchise.repository;

import com.jz.common.utils.collection.ArrayMapTools;
import com.jz.common.utils.text.StringTools;
import com.jz.jooq.franchise.Tables;
import com.jz.jooq.franchise.tables.School;

import java.util.List;

import org.jooq.Condition;
import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Repository;

@Lazy
@Repository
public class SchoolRepository extends FranchiseBaseRepository {
	
	private static final School SC = Tables.SCHOOL;

	public com.jz.jooq.franchise.tables.pojos.School getSchool(String schoolId) {
		List<com.jz.jooq.franchise.tables.pojos.School> schools = franchiseCtx.selectFrom(SC)
				.where(SC.ID.eq(schoolId).and(SC.STATUS.eq(1)))
				.fetchInto(com.jz.jooq.franchise.tables.pojos.School.class);
		return ArrayMapTools.isNotEmpty(schools) ? schools.get(0) : null;
	}
	
	public List<com.jz.jooq.franchise.tables.pojos.School> getSchools(String brand, String prov, String city) {
		// Brand and province are always required, but city narrows the result only when it is
		// non-empty, so an empty city lists every active school in the province.
		Condition condition = SC.BRAND_ID.eq(brand)
				.and(SC.PROV.eq(prov))
				.and(SC.STATUS.eq(1));
		if (StringTools.isNotEmpty(city)) {
			condition = condition.and(SC.CITY.eq(city));
		}
		// Only id, center name, address and phone are selected, so the other pojo fields stay
		// null; results come highest CODE first.
		return franchiseCtx.select(SC.ID, SC.CENTER_NAME, SC.CENTER_ADDRESS, SC.PHONE)
				.from(SC)
				.where(condition)
				.orderBy(SC.CODE.desc())
				.fetchInto(com.jz.jooq.franchise.tables.pojos.School.class);
	}

	public String getSchoolName(String schoolId) {
		List<String> names = franchiseCtx.select(SC.CENTER_NAME)
				.from(SC)
				.where(SC.ID.eq(schoolId).and(SC.STATUS.eq(1)))
				.fetchInto(String.class);
		return ArrayMapTools.isNotEmpty(names) ? names.get(0) : null;
	}

}
