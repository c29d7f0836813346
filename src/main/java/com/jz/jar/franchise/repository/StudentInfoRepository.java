/*
 * Reads and upserts student records, each identified by a student uid (suid) and linked to a
 * parent by puid. refreshStudent is the write path. The getters read one student, one birthday, or
 * all students of a parent, and the single-value lookups return null when no row matches.
 */
package com.jz.jar.franchise.repository;

import com.jz.common.utils.collection.ArrayMapTools;
import com.jz.jooq.franchise.Tables;
import com.jz.jooq.franchise.tables.StudentInfo;
import com.jz.jooq.franchise.tables.records.StudentInfoRecord;

import java.util.List;

import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Repository;

@Lazy
@Repository
public class StudentInfoRepository extends FranchiseBaseRepository {
	
	private static final StudentInfo SI = Tables.STUDENT_INFO;

	public String getStudentBirthday(String studentUid) {
		List<String> birthdays = franchiseCtx.select(SI.BIRTHDAY)
				.from(SI)
				.where(SI.SUID.eq(studentUid))
				.fetchInto(String.class);
		return ArrayMapTools.isNotEmpty(birthdays) ? birthdays.get(0) : null;
	}

	/**
	 * Builds a full record for the insert. If the row's unique key already exists, only name, sex,
	 * birthday and English name are overwritten, so puid and the original CREATED timestamp are
	 * kept.
	 */
	public void refreshStudent(String puid, String suid, String name, String engName, String sex, String birthday) {
		StudentInfoRecord record = new StudentInfoRecord();
		record.setSuid(suid);
		record.setPuid(puid);
		record.setName(name);
		record.setSex(sex);
		record.setBirthday(birthday);
		record.setEngName(engName);
		record.setCreated(System.currentTimeMillis());
		franchiseCtx.insertInto(SI)
				.set(record)
				.onDuplicateKeyUpdate()
				.set(SI.NAME, name)
				.set(SI.SEX, sex)
				.set(SI.BIRTHDAY, birthday)
				.set(SI.ENG_NAME, engName)
				.execute();
	}

	/**
	 * Returns an empty list, not null, when the parent has no students.
	 */
	public List<com.jz.jooq.franchise.tables.pojos.StudentInfo> getStudents(String puid) {
		return franchiseCtx.selectFrom(SI)
				.where(SI.PUID.eq(puid))
				.fetchInto(com.jz.jooq.franchise.tables.pojos.StudentInfo.class);
	}

	public com.jz.jooq.franchise.tables.pojos.StudentInfo getStudent(String suid) {
		List<com.jz.jooq.franchise.tables.pojos.StudentInfo> students = franchiseCtx.selectFrom(SI)
				.where(SI.SUID.eq(suid))
				.fetchInto(com.jz.jooq.franchise.tables.pojos.StudentInfo.class);
		return ArrayMapTools.isNotEmpty(students) ? students.get(0) : null;
	}

}
