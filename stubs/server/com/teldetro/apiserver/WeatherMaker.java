// Stand-in for the app's API back end (see ApiServer): works out the weather of a place from its
// figures in places.json, its coordinates and the date.
package com.teldetro.apiserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Random;

/**
 * Unlike a weather service, which reports observed and forecast data, this code draws every figure
 * from the place's figures in places.json, sun and moon formulas, and a Random seeded with the
 * place id and the date. As a result, the same place, date and conditions map always give the same
 * day, and location() builds the app's whole LocationsModel answer from those days.
 */
final class WeatherMaker {

    static final class Place {
        String id, name, description, timezone, photographer;
        double latitude, longitude, tempJan, tempJul, dailyRange, wind;
        int humidity, pressure, windDegrees;
        int[] conditions;
    }

    static final class Condition {
        String id, text, night;
        int rain;
    }

    /** One day of a place, in °C and km/h. */
    static final class Day {
        LocalDate date;
        double mean, range, wind;
        int humidity, pressure, rain, icon;
        ZonedDateTime sunrise, sunset; // null where the sun neither rises nor sets that day
    }

    static final String[] PHASES = {"New", "WaxingCrescent", "First", "WaxingGibbous", "Full", "WaningGibbous", "Last", "WaningCrescent"};
    static final String[] PHASE_TEXTS = {"New moon", "Waxing crescent", "First quarter", "Waxing gibbous", "Full moon", "Waning gibbous", "Last quarter", "Waning crescent"};
    private static final String[] DIRECTIONS = {"N", "NNE", "NE", "ENE", "E", "ESE", "SE", "SSE", "S", "SSW", "SW", "WSW", "W", "WNW", "NW", "NNW"};
    private static final DateTimeFormatter HOUR = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssZ");
    private static final DateTimeFormatter SUN = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssXXX");
    private static final double HORIZON = -0.833;

    private final Map<String, Condition> conditions;

    WeatherMaker(Map<String, Condition> conditions) {
        this.conditions = conditions;
    }

    String text(String icon) {
        Condition c = conditions.get(icon);
        return c == null ? "" : c.text;
    }

    Day day(Place p, LocalDate date) {
        Random r = new Random(p.id.hashCode() * 31L + date.toEpochDay());
        Day d = new Day();
        d.date = date;
        // -1 in mid-January, +1 in mid-July
        double season = -Math.cos(2 * Math.PI * (date.getDayOfYear() - 15) / 365.25);
        d.mean = (p.tempJan + p.tempJul) / 2 + (p.tempJul - p.tempJan) / 2 * season + r.nextGaussian() * 1.5;
        d.icon = p.conditions[r.nextInt(p.conditions.length)];
        d.rain = clamp(conditions.get(String.valueOf(d.icon)).rain + r.nextInt(11) - 5, 0, 100);
        d.range = p.dailyRange * (1 - d.rain / 250.0);
        d.wind = p.wind * (0.6 + 0.8 * r.nextDouble());
        d.humidity = clamp(p.humidity + r.nextInt(15) - 7 + d.rain / 10, 5, 100);
        d.pressure = p.pressure + r.nextInt(9) - 4 - d.rain / 20;
        sun(p, d);
        return d;
    }

    /** NOAA's sunrise equation: the times the sun's centre is 0.833° below the horizon. */
    private static void sun(Place p, Day d) {
        double[] s = solar(d.date, 12);
        double lat = Math.toRadians(p.latitude);
        double cosHa = Math.cos(Math.toRadians(90 - HORIZON)) / (Math.cos(lat) * Math.cos(s[1])) - Math.tan(lat) * Math.tan(s[1]);
        if (cosHa > 1 || cosHa < -1) {
            return;
        }
        double ha = Math.toDegrees(Math.acos(cosHa));
        double noon = 720 - 4 * p.longitude - s[0];
        ZonedDateTime midnight = d.date.atStartOfDay(ZoneOffset.UTC);
        ZoneId zone = ZoneId.of(p.timezone);
        d.sunrise = midnight.plusSeconds(Math.round((noon - 4 * ha) * 60)).withZoneSameInstant(zone);
        d.sunset = midnight.plusSeconds(Math.round((noon + 4 * ha) * 60)).withZoneSameInstant(zone);
    }

    /** Equation of time (minutes) and declination (radians) of the sun, NOAA's fractional-year form. */
    private static double[] solar(LocalDate date, double hourUtc) {
        double g = 2 * Math.PI / 365 * (date.getDayOfYear() - 1 + (hourUtc - 12) / 24);
        double eqTime = 229.18 * (0.000075 + 0.001868 * Math.cos(g) - 0.032077 * Math.sin(g)
                - 0.014615 * Math.cos(2 * g) - 0.040849 * Math.sin(2 * g));
        double decl = 0.006918 - 0.399912 * Math.cos(g) + 0.070257 * Math.sin(g) - 0.006758 * Math.cos(2 * g)
                + 0.000907 * Math.sin(2 * g) - 0.002697 * Math.cos(3 * g) + 0.00148 * Math.sin(3 * g);
        return new double[]{eqTime, decl};
    }

    /** Height of the sun above the horizon in degrees. */
    static double elevation(Place p, Instant t) {
        ZonedDateTime u = t.atZone(ZoneOffset.UTC);
        double hour = u.getHour() + u.getMinute() / 60.0;
        double[] s = solar(u.toLocalDate(), hour);
        double ha = Math.toRadians((hour * 60 + s[0] + 4 * p.longitude) / 4 - 180);
        double lat = Math.toRadians(p.latitude);
        double cosZenith = Math.sin(lat) * Math.sin(s[1]) + Math.cos(lat) * Math.cos(s[1]) * Math.cos(ha);
        return 90 - Math.toDegrees(Math.acos(Math.max(-1, Math.min(1, cosZenith))));
    }

    /** Index into PHASES, from the moon's age since the new moon of 2000-01-06 18:14 UTC. */
    static int moon(Instant t) {
        double synodic = 29.530588853;
        double age = ((t.getEpochSecond() - 947182440L) / 86400.0) % synodic;
        if (age < 0) {
            age += synodic;
        }
        return (int) Math.floor(age / synodic * 8 + 0.5) % 8;
    }

    /** 1 morning, 2 afternoon, 3 evening (low sun after noon), 4 night. */
    static int dayPart(Place p, Instant t) {
        double elevation = elevation(p, t);
        int hour = t.atZone(ZoneId.of(p.timezone)).getHour();
        if (elevation < HORIZON) {
            return 4;
        }
        if (hour < 11) {
            return 1;
        }
        return hour >= 12 && elevation < 12 ? 3 : 2;
    }

    static double tempAt(Day d, double hour) {
        return d.mean + d.range / 2 * Math.sin(2 * Math.PI * (hour - 9) / 24);
    }

    String icon(int dayIcon, boolean night) {
        Condition c = conditions.get(String.valueOf(dayIcon));
        return night && c.night != null ? c.night : c.id;
    }

    static boolean thunder(int icon) {
        return icon >= 13 && icon <= 15;
    }

    /** The day's critical alerts: {title, description}. */
    static List<String[]> alerts(Place p, Day d) {
        List<String[]> list = new ArrayList<>();
        if (thunder(d.icon)) {
            list.add(new String[]{"Thunderstorm", "Thunderstorms are expected in " + p.name + ", " + d.rain + "% chance of rain."});
        } else if (d.rain >= 70) {
            list.add(new String[]{"Heavy rain", "Heavy rain is expected in " + p.name + ", " + d.rain + "% chance of rain."});
        }
        if (d.wind >= 28) {
            list.add(new String[]{"Strong wind", "Strong wind is expected in " + p.name + "."});
        }
        if (d.mean + d.range / 2 >= 33) {
            list.add(new String[]{"Heat", "Very high temperatures are expected in " + p.name + "."});
        }
        if (d.mean - d.range / 2 <= -5) {
            list.add(new String[]{"Frost", "Hard frost is expected in " + p.name + "."});
        }
        return list;
    }

    /** The place as the app's LocationsModel, without its background photo. */
    JsonObject location(Place p, boolean fahrenheit, Instant now) {
        ZoneId zone = ZoneId.of(p.timezone);
        ZonedDateTime local = now.atZone(zone);
        Day today = day(p, local.toLocalDate());
        double temp = tempAt(today, local.getHour() + local.getMinute() / 60.0);
        boolean night = elevation(p, now) < HORIZON;

        JsonObject o = new JsonObject();
        o.addProperty("locationId", p.id);
        o.addProperty("locationName", p.name);
        o.addProperty("latitude", String.valueOf(p.latitude));
        o.addProperty("longitude", String.valueOf(p.longitude));
        JsonObject timeZone = new JsonObject();
        timeZone.addProperty("timezone", p.timezone);
        o.add("timeZone", timeZone);
        o.addProperty("WeatherIcon", icon(today.icon, night));
        o.addProperty("weatherText", text(icon(today.icon, night)));
        o.addProperty("Temperature", degrees(temp, fahrenheit));
        double feel = temp < 10 ? temp - today.wind / 8 : temp > 26 ? temp + (today.humidity - 40) / 10.0 : temp;
        o.addProperty("RealFeelTemperature", degrees(feel, fahrenheit));
        double gamma = Math.log(today.humidity / 100.0) + 17.62 * temp / (243.12 + temp);
        o.addProperty("DewPoint", degrees(243.12 * gamma / (17.62 - gamma), fahrenheit));
        o.addProperty("RelativeHumidity", String.valueOf(today.humidity));
        o.addProperty("Pressure", String.valueOf(today.pressure));
        o.addProperty("rainFall", String.valueOf(today.rain));
        JsonObject wind = new JsonObject();
        wind.addProperty("Speed", speed(today.wind, fahrenheit));
        wind.addProperty("Unit", fahrenheit ? "mph" : "km/h");
        wind.addProperty("Degrees", String.valueOf(p.windDegrees));
        wind.addProperty("Direction", DIRECTIONS[(int) Math.round(p.windDegrees / 22.5) % 16]);
        o.add("Wind", wind);
        double elevation = elevation(p, now);
        int uv = elevation <= 0 ? 0 : (int) Math.round(10 * Math.pow(Math.sin(Math.toRadians(elevation)), 1.5) * (1 - today.rain / 150.0));
        o.addProperty("UVIndex", String.valueOf(uv));
        o.addProperty("UVIndexText", uv <= 2 ? "Low" : uv <= 5 ? "Moderate" : uv <= 7 ? "High" : uv <= 10 ? "Very high" : "Extreme");
        int phase = moon(now);
        o.addProperty("moonPhase", PHASES[phase]);
        o.addProperty("moonPhaseText", PHASE_TEXTS[phase]);
        o.addProperty("currentDayPart", dayPart(p, now));

        JsonArray hours = new JsonArray();
        ZonedDateTime hour = local.truncatedTo(ChronoUnit.HOURS);
        for (int i = 0; i < 24; i++, hour = hour.plusHours(1)) {
            Day d = hour.toLocalDate().equals(today.date) ? today : day(p, hour.toLocalDate());
            int rain = clamp(d.rain + new Random(p.id.hashCode() + hour.toEpochSecond()).nextInt(21) - 10, 0, 100);
            JsonObject h = new JsonObject();
            h.addProperty("DateTime", HOUR.format(hour));
            h.addProperty("WeatherIcon", icon(d.icon, elevation(p, hour.toInstant()) < HORIZON));
            h.addProperty("Temperature", degrees(tempAt(d, hour.getHour()), fahrenheit));
            h.addProperty("RainProbability", String.valueOf(rain));
            h.addProperty("RainFall", rain > 50 ? String.valueOf((rain - 50) / 10.0) : "0");
            hours.add(h);
        }
        o.add("hours", hours);

        JsonArray tenDays = new JsonArray();
        for (int i = 0; i < 10; i++) {
            Day d = i == 0 ? today : day(p, today.date.plusDays(i));
            JsonObject t = new JsonObject();
            ZonedDateTime noon = d.date.atTime(12, 0).atZone(zone);
            t.addProperty("dateTime", String.valueOf(noon.toEpochSecond()));
            t.addProperty("MinTemperature", degrees(d.mean - d.range / 2, fahrenheit));
            t.addProperty("MaxTemperature", degrees(d.mean + d.range / 2, fahrenheit));
            t.addProperty("SunRise", d.sunrise == null ? "" : SUN.format(d.sunrise));
            t.addProperty("SunSet", d.sunset == null ? "" : SUN.format(d.sunset));
            JsonObject day = new JsonObject();
            day.addProperty("Icon", icon(d.icon, false));
            t.add("Day", day);
            JsonObject dark = new JsonObject();
            dark.addProperty("Icon", icon(d.icon, true));
            t.add("Night", dark);
            t.addProperty("MoonPhase", PHASES[moon(noon.toInstant())]);
            tenDays.add(t);
        }
        o.add("tenDays", tenDays);

        List<String[]> alerts = alerts(p, today);
        JsonObject alertInfo = new JsonObject();
        alertInfo.addProperty("count", String.valueOf(alerts.size()));
        alertInfo.addProperty("title", alerts.isEmpty() ? "Critical alerts" : alerts.get(0)[0]);
        alertInfo.addProperty("desc", alerts.isEmpty() ? "No critical alerts for " + p.name + " today." : alerts.get(0)[1]);
        o.add("alertInfo", alertInfo);

        if (thunder(today.icon)) {
            int km = 5 + new Random(p.id.hashCode() + today.date.toEpochDay()).nextInt(35);
            JsonObject thunder = new JsonObject();
            thunder.addProperty("name", "Storm cell near " + p.name);
            thunder.addProperty("distance", fahrenheit ? String.valueOf(Math.round(km / 1.609)) : String.valueOf(km));
            thunder.addProperty("distanceUnit", fahrenheit ? "mi" : "km");
            thunder.addProperty("speed", speed(today.wind, fahrenheit));
            o.add("thunderData", thunder);
        }
        return o;
    }

    private static String degrees(double celsius, boolean fahrenheit) {
        return String.valueOf(Math.round(fahrenheit ? celsius * 9 / 5 + 32 : celsius));
    }

    private static String speed(double kmh, boolean miles) {
        return String.valueOf(Math.round(miles ? kmh / 1.609 : kmh));
    }

    private static int clamp(int v, int min, int max) {
        return Math.max(min, Math.min(max, v));
    }
}
