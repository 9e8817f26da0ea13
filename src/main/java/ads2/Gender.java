/*
 * Enumerates three gender values, one of which is UNKNOWN.
 */
package ads2;

public enum Gender {
    UNKNOWN,
    MALE,
    FEMALE;
}
