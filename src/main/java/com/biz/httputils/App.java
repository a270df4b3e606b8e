package com.biz.httputils;

/**
 * Holds the values that every request carries besides the client fields of Api: the login token, the
 * WebView user agent and the push registration id.
 */
public class App {

    private static final App INSTANCE = new App();

    private String useAgent;
    private String token = "";
    private String registrationID;

    public static App getInstance() {
        return INSTANCE;
    }

    public String getUseAgent() {
        return useAgent;
    }

    public void setUseAgent(String useAgent) {
        this.useAgent = useAgent;
    }

    public String getTOKEN() {
        return token;
    }

    public void setTOKEN(String token) {
        this.token = token;
    }

    public String getRegistrationID() {
        return registrationID;
    }

    public void setRegistrationID(String registrationID) {
        this.registrationID = registrationID;
    }
}
