/*
 * Stand-in for the afinal library: the id annotation (shortened name b). Marks the field FinalDb
 * uses as the INTEGER PRIMARY KEY AUTOINCREMENT column; a() is that column's name.
 */
package net.tsz.afinal.a.a;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface b {
	String a();
}
