// Stand-in for the in-app messaging display content (firebase-inappmessaging, renamed
// display.Content by the copied code): only passed to the presenter.
package display;

public class Content {
}
