package com.jz.jar.franchise.repository;

import org.jooq.DSLContext;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * Base of every repository. The caller hands in the DSLContext; where it has several, the bean
 * named franchiseCtx is taken.
 */
public abstract class FranchiseBaseRepository {
	
	/**
	 * Set after construction, so still null inside a constructor.
	 */
	@Autowired
	protected DSLContext franchiseCtx;

}
