-- The franchise tables that the library reads and writes: the build generates
-- com.jz.jooq.franchise from this file, and a caller loads it into its MariaDB.
CREATE TABLE IF NOT EXISTS student_info (
	suid VARCHAR(64) NOT NULL PRIMARY KEY,
	puid VARCHAR(64),
	name VARCHAR(64),
	eng_name VARCHAR(64),
	sex VARCHAR(8),
	birthday VARCHAR(16),
	created BIGINT
);

CREATE TABLE IF NOT EXISTS school (
	id VARCHAR(64) NOT NULL PRIMARY KEY,
	brand_id VARCHAR(64),
	prov VARCHAR(64),
	city VARCHAR(64),
	center_name VARCHAR(128),
	center_address VARCHAR(255),
	phone VARCHAR(32),
	status INT,
	code VARCHAR(64)
);

CREATE TABLE IF NOT EXISTS market_case_pool (
	id VARCHAR(64) NOT NULL PRIMARY KEY,
	school_id VARCHAR(64),
	puid VARCHAR(64),
	phone VARCHAR(32),
	wechat VARCHAR(64),
	qq VARCHAR(32),
	parent_name VARCHAR(64),
	child_info TEXT,
	relation VARCHAR(32),
	address VARCHAR(255),
	district VARCHAR(64),
	level VARCHAR(16),
	channel_id VARCHAR(64),
	create_user VARCHAR(64),
	created BIGINT,
	next_communicate_time BIGINT
);

CREATE TABLE IF NOT EXISTS region (
	region_id INT NOT NULL PRIMARY KEY,
	region_name VARCHAR(64)
);

CREATE TABLE IF NOT EXISTS fuser_info (
	uid VARCHAR(64) NOT NULL PRIMARY KEY,
	english_name VARCHAR(64),
	phone VARCHAR(32)
);

CREATE TABLE IF NOT EXISTS course_ho (
	brand_id VARCHAR(64) NOT NULL,
	course_id INT NOT NULL,
	name VARCHAR(128),
	PRIMARY KEY (brand_id, course_id)
);

CREATE TABLE IF NOT EXISTS course_ho_lesson (
	brand_id VARCHAR(64) NOT NULL,
	course_id INT NOT NULL,
	lesson_time INT NOT NULL,
	name VARCHAR(128),
	PRIMARY KEY (brand_id, course_id, lesson_time)
);
