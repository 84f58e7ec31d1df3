/*
 * Stand-in for the afinal library (net.tsz.afinal.annotation.sqlite.Table). name() is the table
 * name FinalDb uses for the annotated class.
 */
package net.tsz.afinal.annotation.sqlite;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface Table {
	String name();
}
