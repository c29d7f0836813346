/*
 * Runs the library's repositories and services through the Spring context that FranchiseExample
 * configures, against a real database. All tests share one context and the DSLContext it exposes.
 * That context writes fixture rows directly and also backs the library beans, so those beans see
 * the rows. Before each test the schema is loaded and every table is emptied, so no test depends
 * on another's rows or on test order.
 */
package com.jz.jar.franchise;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import com.jz.jar.franchise.repository.MarketCasePoolRepository;
import com.jz.jar.franchise.repository.SchoolRepository;
import com.jz.jar.franchise.repository.StudentInfoRepository;
import com.jz.jar.franchise.service.CourseHoLessonService;
import com.jz.jar.franchise.service.CourseHoService;
import com.jz.jar.franchise.service.FUserInfoService;
import com.jz.jar.franchise.wrapper.CaseChildWrapper;
import com.jz.jar.franchise.wrapper.RegionWrapper;
import com.jz.jar.franchise.wrapper.UserPhoneWrapper;
import com.jz.jar.franchise.wrapper.UserSimpleWrapper;
import com.jz.jooq.franchise.Tables;
import com.jz.jooq.franchise.tables.pojos.CourseHoLesson;
import com.jz.jooq.franchise.tables.pojos.FuserInfo;
import com.jz.jooq.franchise.tables.pojos.Region;
import com.jz.jooq.franchise.tables.pojos.School;
import com.jz.jooq.franchise.tables.pojos.StudentInfo;

import example.FranchiseExample;

import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.jooq.DSLContext;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.context.annotation.AnnotationConfigApplicationContext;

/**
 * Each job through the Spring context that a caller builds, against MariaDB.
 */
class FranchiseJobsTest {

	private static AnnotationConfigApplicationContext spring;

	private static DSLContext ctx;

	@BeforeAll
	static void start() {
		spring = new AnnotationConfigApplicationContext(FranchiseExample.class);
		// Fetched by name so the test writes through the same context that the repositories read
		// from.
		ctx = spring.getBean("franchiseCtx", DSLContext.class);
	}

	@AfterAll
	static void stop() {
		spring.close();
	}

	@BeforeEach
	void emptyTables() throws Exception {
		// Runs before each test, so each test starts from empty tables.
		FranchiseExample.loadSchema(ctx);
	}

	@Test
	void refreshStudentInsertsThenKeepsPuidAndCreated() throws Exception {
		StudentInfoRepository students = spring.getBean(StudentInfoRepository.class);
		students.refreshStudent("p1", "s1", "Ming", "Tom", "m", "2018-01-01");
		StudentInfo first = students.getStudent("s1");
		assertEquals(List.of("p1", "Ming", "Tom"), List.of(first.getPuid(), first.getName(), first.getEngName()));
		// The pause makes a created value rewritten by the second call differ from the first, so
		// the check on created below would catch it.
		Thread.sleep(5);
		students.refreshStudent("p2", "s1", "Hong", "Amy", "f", "2019-02-02");
		StudentInfo second = students.getStudent("s1");
		// The second refresh of s1 passes p2 and new details. The test expects the details
		// replaced while puid p1 and created stay as first written.
		assertEquals(Arrays.asList("p1", "Hong", "Amy", "f", "2019-02-02", first.getCreated()), Arrays.asList(second.getPuid(),
				second.getName(), second.getEngName(), second.getSex(), second.getBirthday(), second.getCreated()));
		assertEquals("2019-02-02", students.getStudentBirthday("s1"));
		assertEquals(1, students.getStudents("p1").size());
		// Since puid stayed p1, nothing is filed under p2.
		assertEquals(List.of(), students.getStudents("p2"));
		assertNull(students.getStudentBirthday("s2"));
	}

	@Test
	void schoolsNeedBrandProvinceAndStatusOne() {
		// Only a and b have brand b1, province ZJ and status 1. c has status 0, d has brand b2 and
		// e has province JS, so each fails exactly one of the conditions.
		ctx.insertInto(Tables.SCHOOL).values("a", "b1", "ZJ", "HZ", "A", "addr a", "1", 1, "001")
				.values("b", "b1", "ZJ", "NB", "B", "addr b", "2", 1, "002")
				.values("c", "b1", "ZJ", "HZ", "C", "addr c", "3", 0, "003")
				.values("d", "b2", "ZJ", "HZ", "D", "addr d", "4", 1, "004")
				.values("e", "b1", "JS", "HZ", "E", "addr e", "5", 1, "005").execute();
		SchoolRepository schools = spring.getBean(SchoolRepository.class);
		assertEquals("A", schools.getSchool("a").getCenterName());
		assertEquals("A", schools.getSchoolName("a"));
		// School c exists but has status 0, and both lookups still give null for it.
		assertNull(schools.getSchool("c"));
		assertNull(schools.getSchoolName("c"));
		assertEquals(List.of("b", "a"), schools.getSchools("b1", "ZJ", null).stream().map(School::getId).toList());
		// Null and "" city behave the same, both applying no city filter, and the test expects b
		// before a.
		assertEquals(List.of("b", "a"), schools.getSchools("b1", "ZJ", "").stream().map(School::getId).toList());
		List<School> inCity = schools.getSchools("b1", "ZJ", "HZ");
		assertEquals(1, inCity.size());
		School a = inCity.get(0);
		// The returned School carries only id, name, address and phone. Brand, province, city,
		// status and code come back null, so the list query fills only those four fields.
		assertEquals(Arrays.asList("a", "A", "addr a", "1", null, null, null, null, null), Arrays.asList(a.getId(), a.getCenterName(),
				a.getCenterAddress(), a.getPhone(), a.getBrandId(), a.getProv(), a.getCity(), a.getStatus(), a.getCode()));
	}

	@Test
	void casesStoreChildrenAsJsonAndAreFoundWithinTheirSchool() {
		MarketCasePoolRepository cases = spring.getBean(MarketCasePoolRepository.class);
		// Tom has every field set, while Amy has only a name.
		cases.createCase("c1", "u1", "s1", "ch", "138", "wx", "qq", List.of(new CaseChildWrapper().setName("Tom").setSex("m")
				.setBirthday("2018-01-01"), new CaseChildWrapper().setName("Amy")), "Li", "mother", "addr", "dist", "A", 5L);
		cases.createCase("c2", "u1", "s1", "ch", "139", "wx", "qq", List.of(), "Li", "mother", "addr", "dist", "A", 5L);
		cases.createCase("c3", "u1", "s1", "ch", "137", "wx", "qq", null, "Li", "mother", "addr", "dist", "A", 5L);
		com.jz.jooq.franchise.tables.pojos.MarketCasePool c1 = cases.getMarketCaseById("c1", "s1");
		// The JSON has keys in alphabetical order and leaves out Amy's unset fields.
		assertEquals("[{\"birthday\":\"2018-01-01\",\"name\":\"Tom\",\"sex\":\"m\"},{\"name\":\"Amy\"}]", c1.getChildInfo());
		assertEquals("u1", c1.getCreateUser());
		assertEquals("", cases.getMarketCaseById("c2", "s1").getChildInfo());
		// An empty list and a null list both end up as "".
		assertEquals("", cases.getMarketCaseById("c3", "s1").getChildInfo());
		// An existing case id looked up under another school gives null.
		assertNull(cases.getMarketCaseById("c1", "s2"));
		assertEquals("c2", cases.getMarketCaseByPhone("s1", "139").getId());
		assertNull(cases.getMarketCaseByPhone("s2", "139"));
		// Set by a direct update because createCase takes no puid argument.
		ctx.update(Tables.MARKET_CASE_POOL).set(Tables.MARKET_CASE_POOL.PUID, "p1")
				.where(Tables.MARKET_CASE_POOL.ID.eq("c3")).execute();
		assertEquals("c3", cases.getMarketCaseByPuid("s1", "p1").getId());
		assertNull(cases.getMarketCaseByPuid("s2", "p1"));
	}

	@Test
	void coursesAndLessonsAreTheBrandsOwn() {
		// Course 2 belongs to brand b2, so looking it up for b1 below gives null.
		ctx.insertInto(Tables.COURSE_HO).values("b1", 1, "Phonics").values("b2", 2, "Other").execute();
		ctx.insertInto(Tables.COURSE_HO_LESSON).values("b1", 1, 1, "p1").values("b1", 1, 2, "p2").values("b1", 2, 1, "q1")
				.values("b1", 2, 2, "q2").values("b1", 3, 1, "r1").values("b2", 1, 2, "x2").execute();
		CourseHoService courses = spring.getBean(CourseHoService.class);
		assertEquals("Phonics", courses.getCourseHo("b1", 1).getName());
		assertNull(courses.getCourseHo("b1", 2));
		CourseHoLessonService lessons = spring.getBean(CourseHoLessonService.class);
		// The map {1:[2], 2:[1,2]} selects p2, q1 and q2. It does not select p1, whose lesson time
		// 1 is not listed for course 1, or r1, whose course 3 is absent. It also skips x2, which
		// is brand b2's. Names are sorted because the query has no order.
		assertEquals(List.of("p2", "q1", "q2"), lessons.findHoLession("b1", Map.of(1, List.of(2), 2, List.of(1, 2)))
				.stream().map(CourseHoLesson::getName).sorted().toList());
		// An empty map leaves only the false condition, which gives no rows.
		assertEquals(List.of(), lessons.findHoLession("b1", Map.of()));
	}

	@Test
	void usersAreKeyedByUidAndNamedInEnglish() {
		ctx.insertInto(Tables.FUSER_INFO).values("u1", "Tom", "138").values("u2", "Amy", "139").execute();
		FUserInfoService users = spring.getBean(FUserInfoService.class);
		// u9 has no row and is dropped rather than returned as null.
		assertEquals(List.of("u1"), users.getTeachers(List.of("u1", "u9")).stream().map(FuserInfo::getUid).toList());
		Map<String, UserSimpleWrapper> wrappers = users.mutiGetUserWrappers(List.of("u1", "u2", "u9"));
		// Wrappers are keyed by uid, and only for uids that have a row.
		assertEquals(Set.of("u1", "u2"), wrappers.keySet());
		assertEquals(List.of("u2", "Amy"), List.of(wrappers.get("u2").getUid(), wrappers.get("u2").getName()));
	}

	@Test
	void wrappersTakeTheirFieldsFromTheRow() {
		// The wrapper copies id and name from the region and leaves foc and provs null.
		RegionWrapper region = RegionWrapper.of(new Region(3, "East"));
		assertEquals(Arrays.asList(3, "East", null, null),
				Arrays.asList(region.getRegionId(), region.getRegionName(), region.getFoc(), region.getProvs()));
		FuserInfo user = new FuserInfo("u1", "Tom", "138");
		UserPhoneWrapper phone = UserPhoneWrapper.of(user);
		assertEquals(List.of("u1", "Tom", "138"), List.of(phone.getUid(), phone.getName(), phone.getPhone()));
		assertEquals("Tom", UserSimpleWrapper.of(user).getName());
	}

}
