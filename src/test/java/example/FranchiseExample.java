/*
 * Spring configuration shared by the tests and by the runnable main. It scans com.jz.jar.franchise
 * so the library's repositories and services become beans, and it supplies the DSLContext bean
 * named franchiseCtx that they are wired with. loadSchema creates and empties the tables. main
 * seeds a few rows directly and some through the library, then prints what the library reads back.
 */
package example;

import com.jz.jar.franchise.repository.MarketCasePoolRepository;
import com.jz.jar.franchise.repository.SchoolRepository;
import com.jz.jar.franchise.repository.StudentInfoRepository;
import com.jz.jar.franchise.service.FUserInfoService;
import com.jz.jar.franchise.wrapper.CaseChildWrapper;
import com.jz.jooq.franchise.DefaultSchema;
import com.jz.jooq.franchise.Tables;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.util.List;

import org.jooq.DSLContext;
import org.jooq.Query;
import org.jooq.SQLDialect;
import org.jooq.impl.DSL;
import org.springframework.context.annotation.AnnotationConfigApplicationContext;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.ComponentScan;
import org.springframework.context.annotation.Configuration;

/**
 * The caller's part: scans the library and hands it the franchiseCtx for MariaDB, whose JDBC URL
 * is the system property franchise.jdbc.url.
 */
@Configuration
@ComponentScan("com.jz.jar.franchise")
public class FranchiseExample {

	@Bean
	public DSLContext franchiseCtx() throws SQLException {
		// The default URL applies only when the system property is unset.
		String url = System.getProperty("franchise.jdbc.url", "jdbc:mariadb://localhost:3306/test?user=root&sslMode=disable");
		// A single JDBC connection is opened when the bean is created, and every repository uses
		// it.
		return DSL.using(DriverManager.getConnection(url), SQLDialect.MARIADB);
	}

	/**
	 * Creates the shipped tables where they are missing, then empties them.
	 */
	public static void loadSchema(DSLContext ctx) throws IOException {
		// If the resource is missing, getResourceAsStream returns null and this line throws
		// NullPointerException.
		byte[] sql = FranchiseExample.class.getResourceAsStream("/franchise.sql").readAllBytes();
		// The jOOQ parser splits the script into separate queries, which run in script order.
		ctx.parser().parse(new String(sql, StandardCharsets.UTF_8)).forEach(Query::execute);
		// Truncates every table of the generated default schema, so rows from earlier runs are
		// gone.
		DefaultSchema.DEFAULT_SCHEMA.getTables().forEach(table -> ctx.truncate(table).execute());
	}

	public static void main(String[] args) throws Exception {
		// Try-with-resources closes the context when main ends or throws.
		try (AnnotationConfigApplicationContext spring = new AnnotationConfigApplicationContext(FranchiseExample.class)) {
			DSLContext ctx = spring.getBean("franchiseCtx", DSLContext.class);
			loadSchema(ctx);
			// rows that the library only reads
			ctx.insertInto(Tables.SCHOOL).values("s1", "b1", "Zhejiang", "Hangzhou", "West Lake", "1 Lake Rd", "0571-100", 1, "001").execute();
			ctx.insertInto(Tables.FUSER_INFO).values("u1", "Lily", "13800000001").execute();
			// rows made through the library
			StudentInfoRepository students = spring.getBean(StudentInfoRepository.class);
			students.refreshStudent("p1", "st1", "王小明", "Tom", "m", "2018-05-01");
			MarketCasePoolRepository cases = spring.getBean(MarketCasePoolRepository.class);
			cases.createCase("c1", "u1", "s1", "ch1", "13900000002", "wx1", "10001",
					List.of(new CaseChildWrapper().setName("Tom").setSex("m").setBirthday("2018-05-01"),
							new CaseChildWrapper().setName("Amy").setSex("f").setBirthday("2020-09-09")),
					"Mrs Wang", "mother", "2 River Rd", "Xihu", "A", System.currentTimeMillis() + 86400000L);
			System.out.println("student: " + students.getStudent("st1"));
			System.out.println("case: " + cases.getMarketCaseByPhone("s1", "13900000002"));
			System.out.println("schools: " + spring.getBean(SchoolRepository.class).getSchools("b1", "Zhejiang", null));
			// get("u1") relies on the u1 row inserted above. Without it, get returns null and
			// getName throws.
			System.out.println("users: " + spring.getBean(FUserInfoService.class).mutiGetUserWrappers(List.of("u1")).get("u1").getName());
		}
	}

}
