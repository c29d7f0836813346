/*
 * Reads one course row of a brand, matched on brand and course id together, through the context
 * inherited from the base repository.
 */
package com.jz.jar.franchise.repository;

import com.jz.jooq.franchise.Tables;
import com.jz.jooq.franchise.tables.CourseHo;

import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Repository;

@Lazy
@Repository
public class CourseHoRepository extends FranchiseBaseRepository {
	
	/**
	 * The generated table constant that the query reads.
	 */
	private static final CourseHo CH = Tables.COURSE_HO;

	/**
	 * The brand's course, null when the brand has no such course.
	 */
	public com.jz.jooq.franchise.tables.pojos.CourseHo getCourseHo(String brand, Integer courseId) {
		// fetchAnyInto gives null when no row matches, and one row when several match.
		return franchiseCtx.selectFrom(CH)
				.where(CH.BRAND_ID.eq(brand).and(CH.COURSE_ID.eq(courseId)))
				.fetchAnyInto(com.jz.jooq.franchise.tables.pojos.CourseHo.class);
	}

}
