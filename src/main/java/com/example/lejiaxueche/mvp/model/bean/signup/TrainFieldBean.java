/*
 * Wraps one training ground's info: id, name, picture, address, contacter, and distance, latitude
 * and longitude as doubles.
 */
package com.example.lejiaxueche.mvp.model.bean.signup;

public class TrainFieldBean {
    private TrainGroundInfoBean trainGroundInfo;

    public TrainGroundInfoBean getTrainGroundInfo() {
        return trainGroundInfo;
    }

    public static class TrainGroundInfoBean {
        private String train_ground_id;
        private String name;
        private String picture;
        private String address;
        private String contacter;
        private double distance;
        /**
         * latitude and longitude default to 0.0 when never filled. Because 0,0 is itself a valid
         * coordinate, a missing location cannot be told apart from a real one there.
         */
        private double latitude;
        private double longitude;

        public String getTrain_ground_id() {
            return train_ground_id;
        }

        public String getName() {
            return name;
        }

        public String getPicture() {
            return picture;
        }

        public String getAddress() {
            return address;
        }

        public String getContacter() {
            return contacter;
        }

        public double getDistance() {
            return distance;
        }

        public double getLatitude() {
            return latitude;
        }

        public double getLongitude() {
            return longitude;
        }
    }
}
