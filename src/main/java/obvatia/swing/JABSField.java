/*
 * Field that validates itself: checkValue returns an error message, or null when valid.
 */
package obvatia.swing;

public interface JABSField {

  String checkValue();
}
