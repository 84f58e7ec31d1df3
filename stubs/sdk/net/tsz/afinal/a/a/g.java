/*
 * Stand-in for the afinal library: the transient annotation (shortened name g). FinalDb does not
 * store a field marked with it.
 */
package net.tsz.afinal.a.a;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface g {
}
