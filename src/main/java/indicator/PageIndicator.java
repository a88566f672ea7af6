package indicator;

/**
 * A view that marks which page of a pager is showing.
 */
public interface PageIndicator {
}
