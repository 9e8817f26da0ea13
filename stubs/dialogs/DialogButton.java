// Stand-in for material-dialogs' DialogAction: which button of a ButtonDialog was pressed.
package dialogs;

public enum DialogButton {
    POSITIVE, NEGATIVE
}
