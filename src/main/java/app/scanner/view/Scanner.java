/*
 * A marker type with no members.
 */
package app.scanner.view;

public interface Scanner {

}
