/*
 * Holds the string results of a policy-creation or payment step, such as policy and transaction
 * identifiers, quotation number, payment details, premium and an error text. There is no
 * constructor, so every field starts null and is filled through setters.
 */
package mobile.quick.quote.model;

public class CreatePolicyInfo {
    /**
     * All fields are package-private Strings. Dates and amounts such as PaymentDate and
     * PremiumAmount are kept as text, not parsed.
     */
    String ErrorText;
    String PolicyID;
    String PolicyNumber;
    String TransactionID;
    String QuotationNumber;
    String Message;
    String PaymentDate;
    String PaymentID;
    String PaymentSource;
    String PremiumAmount;
    String GCCustomerID;

    public String getErrorText() {
        return ErrorText;
    }

    public String getGCCustomerID() {
        return GCCustomerID;
    }

    public String getMessage() {
        return Message;
    }

    public String getPaymentDate() {
        return PaymentDate;
    }

    public String getPaymentID() {
        return PaymentID;
    }

    public String getPaymentSource() {
        return PaymentSource;
    }

    public String getPolicyID() {
        return PolicyID;
    }

    public String getPolicyNumber() {
        return PolicyNumber;
    }

    public String getPremiumAmount() {
        return PremiumAmount;
    }

    public String getQuotationNumber() {
        return QuotationNumber;
    }

    public String getTransactionID() {
        return TransactionID;
    }

    /**
     * The parameter name differs in case from the field, so the plain assignment reaches the field
     * without this.
     */
    public void setErrorText(String errorText) {
        ErrorText = errorText;
    }

    /**
     * Here the parameter has the same name as the field, so this is required. Without it the
     * parameter would just be assigned to itself.
     */
    public void setGCCustomerID(String GCCustomerID) {
        this.GCCustomerID = GCCustomerID;
    }

    public void setMessage(String message) {
        Message = message;
    }

    public void setPaymentDate(String paymentDate) {
        PaymentDate = paymentDate;
    }

    public void setPaymentID(String paymentID) {
        PaymentID = paymentID;
    }

    public void setPaymentSource(String paymentSource) {
        PaymentSource = paymentSource;
    }

    public void setPolicyID(String policyID) {
        PolicyID = policyID;
    }

    public void setPolicyNumber(String policyNumber) {
        PolicyNumber = policyNumber;
    }

    public void setPremiumAmount(String premiumAmount) {
        PremiumAmount = premiumAmount;
    }

    public void setQuotationNumber(String quotationNumber) {
        QuotationNumber = quotationNumber;
    }

    public void setTransactionID(String transactionID) {
        TransactionID = transactionID;
    }
}
