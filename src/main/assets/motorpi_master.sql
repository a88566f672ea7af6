-- Master tables of the pre-inspection database (loginMotorPI.db.DataHelper runs this script
-- once, when the database is first opened). login_master, city_master and branch_master are
-- refreshed by the masters sync; model_master holds the vehicle types, makes, models and
-- variants that a lead is created with.
CREATE TABLE IF NOT EXISTS login_master (userID TEXT, userName TEXT, password TEXT, role TEXT, emailID TEXT, mobileNumber TEXT, salesManagerName TEXT, flag TEXT);
CREATE TABLE IF NOT EXISTS city_master (cityName TEXT, stateName TEXT);
CREATE TABLE IF NOT EXISTS branch_master (branchID TEXT, branchName TEXT);
CREATE TABLE IF NOT EXISTS model_master (vehicle_type TEXT, make_id TEXT, make_name TEXT, model_name TEXT, model_variance TEXT, model_id TEXT);
INSERT INTO city_master (cityName, stateName) VALUES ('Mumbai', 'Maharashtra');
INSERT INTO city_master (cityName, stateName) VALUES ('Pune', 'Maharashtra');
INSERT INTO city_master (cityName, stateName) VALUES ('Bengaluru', 'Karnataka');
INSERT INTO city_master (cityName, stateName) VALUES ('New Delhi', 'Delhi');
INSERT INTO branch_master (branchID, branchName) VALUES ('1001', 'Mumbai Andheri');
INSERT INTO branch_master (branchID, branchName) VALUES ('1002', 'Pune Camp');
INSERT INTO branch_master (branchID, branchName) VALUES ('1003', 'Bengaluru MG Road');
INSERT INTO branch_master (branchID, branchName) VALUES ('1004', 'New Delhi Connaught Place');
INSERT INTO model_master VALUES ('PVT. CAR', '101', 'MARUTI', 'SWIFT', 'VXI', '5001');
INSERT INTO model_master VALUES ('PVT. CAR', '101', 'MARUTI', 'SWIFT', 'ZXI', '5002');
INSERT INTO model_master VALUES ('PVT. CAR', '102', 'HYUNDAI', 'I20', 'ASTA', '5003');
INSERT INTO model_master VALUES ('Two wheeler', '201', 'HONDA', 'ACTIVA', '6G STD', '6001');
INSERT INTO model_master VALUES ('Two wheeler', '202', 'BAJAJ', 'PULSAR', '150 DTSI', '6002');
INSERT INTO model_master VALUES ('GCV < 3500', '301', 'TATA', 'ACE', 'GOLD', '7001');
INSERT INTO model_master VALUES ('PCV 3 wheeler', '202', 'BAJAJ', 'RE', 'COMPACT 4S', '8001');
INSERT INTO model_master VALUES ('MISC-D-tractor', '401', 'MAHINDRA', 'ARJUN', '605 DI', '9001');
