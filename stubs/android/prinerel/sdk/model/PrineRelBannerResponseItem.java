// Stand-in for the prinerel mediation SDK's zone item: what the host hands an adapter (the
// network's placement id and the zone size).
package prinerel.sdk.model;

public class PrineRelBannerResponseItem {

    public String AdSpaceId;
    public int ZoneSize;
}
