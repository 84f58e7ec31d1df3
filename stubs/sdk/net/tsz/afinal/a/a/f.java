/*
 * Stand-in for the afinal library: the table annotation (shortened name f). a() is the table
 * name FinalDb uses for the annotated class.
 */
package net.tsz.afinal.a.a;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface f {
	String a();
}
