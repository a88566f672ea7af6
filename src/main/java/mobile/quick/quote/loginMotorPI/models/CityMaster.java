package mobile.quick.quote.loginMotorPI.models;

/**
 * One row of city_master, as the masters service sends it.
 */
public class CityMaster {
    private String cityName;
    private String stateName;

    public CityMaster(String cityName, String stateName) {
        this.cityName = cityName;
        this.stateName = stateName;
    }

    public String getCityName() {
        return cityName;
    }

    public String getStateName() {
        return stateName;
    }
}
