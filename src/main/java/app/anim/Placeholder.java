/*
 * Declares an empty class with no fields, constructors or methods.
 */
package app.anim;

public class Placeholder {
}
