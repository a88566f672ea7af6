package mobile.quick.quote.model;

/**
 * One registration city (RTO location) of the master database: code, description, zone, state
 * (district) and price group.
 */
public class RegCityModel {

    private String cityCode;

    private String cityDesc;

    private String cityZone;

    private String cityState;

    private String priceGroup;

    public RegCityModel(String cityCode, String cityDesc, String cityZone, String cityState, String priceGroup) {
        this.cityCode = cityCode;
        this.cityDesc = cityDesc;
        this.cityZone = cityZone;
        this.cityState = cityState;
        this.priceGroup = priceGroup;
    }

    public String getCityCode() {
        return cityCode;
    }

    public String getCityDesc() {
        return cityDesc;
    }

    public String getCityZone() {
        return cityZone;
    }

    public String getCityState() {
        return cityState;
    }

    public String getPriceGroup() {
        return priceGroup;
    }

    /**
     * RegCityAdapter's search matches its text against this string.
     */
    @Override
    public String toString() {
        return "RegCityModel [CITYCODE=" + cityCode + ", CITYDESC=" + cityDesc + ", CITYZONE=" + cityZone + ", CITYSTATE=" + cityState + "]";
    }
}
