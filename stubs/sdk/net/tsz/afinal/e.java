/*
 * Stand-in for the afinal library: the shortened name under which the app also calls FinalHttp.
 */
package net.tsz.afinal;

public class e extends FinalHttp {
}
