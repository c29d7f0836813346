/*
 * Service facade that passes course-lesson lookups straight to CourseHoLessonRepository with no
 * logic of its own.
 */
package com.jz.jar.franchise.service;

import com.jz.jar.franchise.repository.CourseHoLessonRepository;
import com.jz.jooq.franchise.tables.pojos.CourseHoLesson;

import java.util.Collection;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Service;

@Lazy
@Service
public class CourseHoLessonService {
	
	@Autowired
	private CourseHoLessonRepository courseHoLessonRepository;

	/**
	 * Both the brand and the course-to-lesson-times map are forwarded unchanged, so all filtering
	 * happens in the repository.
	 */
	public List<CourseHoLesson> findHoLession(String brand,
			Map<Integer, Collection<Integer>> course2LessonTimes) {
		return courseHoLessonRepository.findHoLession(brand, course2LessonTimes);
	}

}
