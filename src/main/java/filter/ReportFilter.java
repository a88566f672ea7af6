package filter;

/**
 * Report filter that the dashboard and the login screen each hold one of; neither calls a member
 * on it.
 */
public class ReportFilter {
}
