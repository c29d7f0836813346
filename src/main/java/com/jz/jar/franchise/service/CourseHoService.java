/*
 * Service facade that fetches a single CourseHo by brand and course id by delegating directly to
 * CourseHoRepository, with no checks or caching of its own.
 */
package com.jz.jar.franchise.service;

import com.jz.jar.franchise.repository.CourseHoRepository;
import com.jz.jooq.franchise.tables.pojos.CourseHo;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Service;

@Lazy
@Service
public class CourseHoService {
	
	@Autowired
	private CourseHoRepository courseHoRepository;

	public CourseHo getCourseHo(String brand, Integer courseId) {
		return courseHoRepository.getCourseHo(brand, courseId);
	}

}
