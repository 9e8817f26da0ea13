/*
 * Marker interface that adds nothing to Expandable's expanded-state query.
 */
package app.expand;

public interface ExpandableComponent extends Expandable { }
