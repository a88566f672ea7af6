package email;

/**
 * The quote email being sent: recipient, copy recipient and the path of the attached PDF. The
 * screens name the same three values differently (to / toAddress, cc / ccAddress, filePath /
 * attachment / attachmentPath); each pair of accessors reads and writes the same field.
 */
public class EmailDraft {

    private String to;

    private String cc;

    private String filePath;

    public String getTo() {
        return to;
    }

    public void setTo(String to) {
        this.to = to;
    }

    public String getCc() {
        return cc;
    }

    public void setCc(String cc) {
        this.cc = cc;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public String getToAddress() {
        return to;
    }

    public void setToAddress(String toAddress) {
        this.to = toAddress;
    }

    public String getCcAddress() {
        return cc;
    }

    public void setCcAddress(String ccAddress) {
        this.cc = ccAddress;
    }

    public String getAttachment() {
        return filePath;
    }

    public void setAttachment(String attachment) {
        this.filePath = attachment;
    }

    public String getAttachmentPath() {
        return filePath;
    }

    public void setAttachmentPath(String attachmentPath) {
        this.filePath = attachmentPath;
    }
}
