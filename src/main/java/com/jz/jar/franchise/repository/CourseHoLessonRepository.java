package com.jz.jar.franchise.repository;

import com.jz.jooq.franchise.Tables;
import com.jz.jooq.franchise.tables.CourseHoLesson;

import java.util.Collection;
import java.util.List;
import java.util.Map;

import org.jooq.Condition;
import org.jooq.impl.DSL;
import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Repository;

@Lazy
@Repository
public class CourseHoLessonRepository extends FranchiseBaseRepository {
	
	private static final CourseHoLesson CHL = Tables.COURSE_HO_LESSON;

	/**
	 * The brand's lessons whose course is a key of the map and whose lesson time is among that
	 * key's values; an empty map gives an empty list.
	 */
	public List<com.jz.jooq.franchise.tables.pojos.CourseHoLesson> findHoLession(String brand,
			Map<Integer, Collection<Integer>> course2LessonTimes) {
		// Starting from false lets each course add one OR branch, so an empty map leaves the
		// filter false and matches no row.
		Condition lessons = DSL.falseCondition();
		for (Map.Entry<Integer, Collection<Integer>> entry : course2LessonTimes.entrySet()) {
			// A course whose time collection is empty matches nothing, since jOOQ renders an empty
			// IN as false.
			lessons = lessons.or(CHL.COURSE_ID.eq(entry.getKey()).and(CHL.LESSON_TIME.in(entry.getValue())));
		}
		return franchiseCtx.selectFrom(CHL)
				.where(CHL.BRAND_ID.eq(brand).and(lessons))
				.fetchInto(com.jz.jooq.franchise.tables.pojos.CourseHoLesson.class);
	}

}
