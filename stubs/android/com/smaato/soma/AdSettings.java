// Stand-in for the Smaato SDK's ad settings (ad service, not run here): the publisher and ad space
// ids of a request.
package com.smaato.soma;

public class AdSettings {

    private long adspaceId;

    public void setPublisherId(long publisherId) {
    }

    public void setAdspaceId(long adspaceId) {
        this.adspaceId = adspaceId;
    }

    public long getAdspaceId() {
        return adspaceId;
    }

    public void setAdDimension(AdDimension adDimension) {
    }
}
