package com.vivo.mobilead.unified.base;

/** Stand-in for the vivo ad SDK's request parameters. */
public class AdParams {
    private final String positionId;

    private AdParams(String positionId) {
        this.positionId = positionId;
    }

    public String getPositionId() {
        return positionId;
    }

    public static class Builder {
        private final String positionId;

        public Builder(String positionId) {
            this.positionId = positionId;
        }

        /** The stand-in opens no WeChat mini program, so the id is not kept. */
        public Builder setWxAppid(String wxAppid) {
            return this;
        }

        public AdParams build() {
            return new AdParams(positionId);
        }
    }
}
