package com.dorronor.waimaibiz.model;

/**
 * The answer of magic/privacy: the agreement and privacy page URLs and the consent text.
 */
public class ProtocolModel {

    private String protocol;
    private String privacy_policy;
    private String privacy_protocol;
    private String privacy_protocol_content;

    public String getProtocol() {
        return protocol;
    }

    public String getPrivacy_policy() {
        return privacy_policy;
    }

    public String getPrivacy_protocol() {
        return privacy_protocol;
    }

    public String getPrivacy_protocol_content() {
        return privacy_protocol_content;
    }
}
