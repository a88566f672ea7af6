package mobile.quick.quote.loginMotorPI.adapter;

/**
 * Told when the resend button of a lead row is pressed.
 */
public interface StatusListener {
    void onResendButtonclick(int position, LeadRecord leads);
}
