/*
 * Stand-in for the afinal library (net.tsz.afinal.annotation.sqlite.Id). Marks the field FinalDb
 * uses as the INTEGER PRIMARY KEY AUTOINCREMENT column; column() is that column's name.
 */
package net.tsz.afinal.annotation.sqlite;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface Id {
	String column();
}
