package app.expand;

/**
 * ExpandableHelper casts implementers to View, so they must be Views.
 */
public interface Expandable {
  /**
   * @return True if this component is expanded.
   */
  boolean isExpanded();
}
